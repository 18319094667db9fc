package edu.upc.essi.petrinets.uuid;

import java.io.Serializable;
import java.util.UUID;

/**
 * Ids are equal when their UUIDs are, so a deep copy of an id matches the original.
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
	
	@Override
	public boolean equals(Object other){
		return other instanceof UUIDClass && m_uuid.equals(((UUIDClass) other).m_uuid);
	}
	
	@Override
	public int hashCode(){
		return m_uuid.hashCode();
	}
	
}
