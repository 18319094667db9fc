package org.processmining.models.semantics.petrinet;

import java.util.LinkedHashMap;
import java.util.Map;

import org.processmining.models.graphbased.directed.petrinet.elements.Place;

/** Stand-in for ProM, the host that loads this plug-in (not served by any registry). The tokens on each place. */
public class Marking {
	private final Map<Place, Integer> tokens = new LinkedHashMap<Place, Integer>();

	public void add(Place place) {
		tokens.put(place, occurrences(place) + 1);
	}

	public int occurrences(Place place) {
		Integer n = tokens.get(place);
		return n == null ? 0 : n;
	}
}
