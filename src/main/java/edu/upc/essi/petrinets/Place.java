/*
 * Node kind that holds a token count, zero unless one is given, and reports itself as a place.
 */
package edu.upc.essi.petrinets;

public class Place extends Node {
	private int m_tokenNr;
	
	public Place(String label) {
		super(label);
		m_tokenNr = 0;
	}
	
	public Place(String label, int tokenNr) {
		super(label);
		m_tokenNr = tokenNr;
	}
	
	@Override
	public boolean isPlace() {
		return true;
	}
	
	public int getTokenNr() {
		return m_tokenNr;
	}
}
