package tests;

import org.junit.Assert;
import org.junit.Test;

public class ActivityDiagramImplTest {

	@Test
	public void testGetActivities() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testActivity() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testActivityString() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testActivityStringInitialNode() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetName() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testSetName() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetIniNode() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testSetIniNode() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testPrint() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetActions() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetFirstActions() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetLastActions() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testIsFirstAction() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testContainsOperation() {
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetAction() {
		Assert.fail("Not yet implemented");
	}

}
