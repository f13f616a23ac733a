/*
 * Holds a drawer row's label and returns it from toString, which the list adapter displays.
 */
package com.ixririo.earnmoney;

public class NavigationItemObject {

	private String name;

	public NavigationItemObject(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
