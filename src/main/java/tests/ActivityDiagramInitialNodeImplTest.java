package tests;

import org.junit.Assert;
import org.junit.Test;

/**
 * Assert.fail throws AssertionError, which JUnit reports as a failure.
 */
public class ActivityDiagramInitialNodeImplTest {

	@Test
	public void test() {
		Assert.fail("Not yet implemented");
	}

}
