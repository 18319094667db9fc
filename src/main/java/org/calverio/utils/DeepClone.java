/*
 * Copies an object graph by serializing it into an in-memory byte array and reading that back,
 * turning any I/O or class-loading failure into an IllegalStateException.
 */
package org.calverio.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Deep copies an object graph through Java serialization, so every object reached must be
 * Serializable.
 */
public class DeepClone {

	@SuppressWarnings("unchecked")
	public static <T> T deepClone(T object) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			// Closing flushes buffered data, so the bytes are taken only after this.
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return (T) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("Cannot clone " + object, e);
		}
	}
}
