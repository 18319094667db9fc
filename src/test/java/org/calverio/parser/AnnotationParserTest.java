/*
 * Parses notes of the form "context A inv: [success|fail ->] self.B.size OP N" or "context A
 * maxMult: self.B.size <= N" and checks each part taken from them: context, target artifact,
 * restriction type, operator, number and event condition. A note that breaks the form in any one
 * part gives null rather than a partial result.
 */
package org.calverio.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.calverio.balsa.models.Annotation;
import org.calverio.balsa.models.impl.smadu.AnnotationFactory;
import org.calverio.balsa.models.structures.OpType;
import org.calverio.balsa.models.structures.RestrictionType;
import org.junit.Test;

import stateMachine.Transition.EventDepCondType;

public class AnnotationParserTest {

	private static ParsedAnnotation parse(String text) {
		// The factory's note is cast to Annotation because parseAnnotation takes that type.
		return new AnnotationParser().parseAnnotation((Annotation) new AnnotationFactory().createNote(text));
	}

	@Test
	public void readsInvariantsAndMaxMultWithTheirConditions() {
		ParsedAnnotation inv = parse("context Station inv: success -> self.Bike.size - 1");
		assertEquals("Station", inv.getContext());
		assertEquals("Bike", inv.getTargetArtifact());
		assertEquals(RestrictionType.OPCHANGE, inv.getRestrictionType());
		assertEquals(OpType.DECREMENTS, inv.getOpType());
		assertEquals(1, inv.getNumber());
		assertEquals(EventDepCondType.success, inv.getEventDepCondType());
		assertEquals(EventDepCondType.fail, parse("context Station inv: fail -> self.Bike.size + 2").getEventDepCondType());
		// Without a success or fail prefix the condition is null, yet the uppercase keywords and
		// the Station.Bike.size() form still parse, since a null result would throw here.
		assertNull(parse("CONTEXT Station INV: Station.Bike.size() + 2").getEventDepCondType());

		ParsedAnnotation max = parse("context Station maxMult: self.Bike.size <= 10");
		assertEquals(RestrictionType.MAXMULT, max.getRestrictionType());
		assertEquals("Station", max.getContext());
		assertEquals(10, max.getNumber());
	}

	@Test
	public void readsEachOperator() {
		// + and - become change operations and the rest become comparisons, each read with the
		// number 3.
		String[][] cases = { { "+ 3", "INCREMENTS" }, { "- 3", "DECREMENTS" }, { "< 3", "LESS_THAN" },
				{ "<= 3", "LESS_EQUALS" }, { "> 3", "GREATER_THAN" }, { ">= 3", "GREATER_EQUALS" }, { "= 3", "EQUALS" } };
		for (String[] c : cases) {
			ParsedAnnotation pa = parse("context Station inv: self.Bike.size " + c[0]);
			assertEquals(c[0], OpType.valueOf(c[1]), pa.getOpType());
			assertEquals(3, pa.getNumber());
		}
	}

	@Test
	public void rejectsBadlyFormedNotes() {
		// Each text breaks one rule, noted beside it, so a null result pins down that rule.
		String[] bad = { "context Station inv self.Bike.size + 1", // no ':'
				"context Station inv: a: self.Bike.size + 1", // two ':'
				"Station inv: self.Bike.size + 1", // no context keyword
				"context Station inv x: self.Bike.size + 1", // text after inv
				"context Station maxMult x: self.Bike.size <= 1", // text after maxMult
				"context Station: self.Bike.size + 1", // neither inv nor maxMult
				"context Station inv: success -> fail -> self.Bike.size + 1", // two '->'
				"context Station inv: maybe -> self.Bike.size + 1", // neither success nor fail
				"context Station inv: self.self.Bike.size + 1", // two self
				"context Station inv: self.Bike.count.size + 1", // four dotted parts
				"context Station inv: self.Bike.count + 1", // no size
				"context Station inv: self.Bike.size 1", // no operator
				"context Station inv: self.Bike.size + 1 + 2", // two operations
				"context Station inv: self.Bike.size + one" }; // not a number
		for (String text : bad) {
			// The text is the assertion message, so a failure names the note that was accepted.
			assertNull(text, parse(text));
		}
	}
}
