/*
 * Checks guards of the form "#Artifact OP N", with OP one of =, <, >, <= and >=, and checks that
 * any other text, null and empty included, gives an unsuccessful result rather than an exception.
 */
package org.calverio.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.calverio.balsa.models.structures.ComparisonType;
import org.junit.Test;

public class GuardProcessorTest {

	@Test
	public void readsEachComparison() {
		String[][] cases = { { "=", "EQUALS" }, { "<", "LESS_THAN" }, { ">", "GREATER_THAN" },
				{ "<=", "LESS_EQUALS" }, { ">=", "GREATER_EQUALS" } };
		for (String[] c : cases) {
			ProcessedGuard pg = GuardProcessor.processGuard("#Bike " + c[0] + " 2");
			assertTrue(c[0], pg.isSucessful());
			assertEquals(c[0], ComparisonType.valueOf(c[1]), pg.getComparisonType());
			assertEquals("Bike", pg.getArtName());
			assertEquals(2, pg.getNumber());
		}
	}

	@Test
	public void rejectsGuardsItCannotRead() {
		// != is not among the comparisons, and a second # or a second operator also fails.
		String[] bad = { null, "", "open", "#Bike", "Bike > 0", "#Bike > zero", "#Bike > 0 > 1", "#A#B > 0", "#Bike != 0" };
		for (String guard : bad) {
			assertFalse(guard, GuardProcessor.processGuard(guard).isSucessful());
		}
	}
}
