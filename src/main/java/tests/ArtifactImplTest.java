package tests;

import org.junit.Assert;
import org.junit.Test;

/**
 * Assert.fail throws AssertionError, so JUnit reports each of these methods as failed.
 */
public class ArtifactImplTest {

	@Test
	public void testArtifactImpl() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetStateMachineDiagram() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetId() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetName() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testIsContextIndependent() {
		Assert.fail("Not yet implemented");
	}

}
