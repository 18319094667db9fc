/*
 * Both methods copy each element of a list into a list of another element type through an
 * unchecked generic cast; because of erasure nothing is checked here, so a mismatched element
 * fails only when later read as T2.
 */
package org.calverio.utils;

import java.util.LinkedList;
import java.util.List;

public class Utils {
	
	public static <T1, T2> List<T2> convert(List<T1> l) {
		
		List<T2> out = new LinkedList<T2>();
		
		for (T1 element : l) {
			out.add((T2)element);			
		}
		
		return out;
		
	}
	
	
	public static <T1, T2> void convert2(List<T1> l, List<T2> out) {
		
		
		for (T1 element : l) {
			out.add((T2)element);			
		}		
		
	}

}
