/*
 * Declares a main method whose empty body returns at once.
 */
package com.telsazo.peg.ptaf.datagenerator.test;

public class Temp {

	public static void main(String[] args) {
	}

}
