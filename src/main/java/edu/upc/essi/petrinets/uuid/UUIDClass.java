package edu.upc.essi.petrinets.uuid;

import java.io.Serializable;
import java.util.UUID;

/**
 * Defines no equals or hashCode, so ids match only the same object as map keys.
 */
public abstract class UUIDClass implements Serializable {
	private UUID m_uuid;
	
	public UUIDClass(){
		m_uuid = UUID.randomUUID();
	}
	
	public UUID getUUID(){
		return m_uuid;
	}
	
	public String getUUIDToString(){
		return m_uuid.toString();
	}
	
}
