package com.velbetec.structures.graph;

/**
 * A typed free attribute of a factor. The name is the key in the factor's attribute table and
 * does not change.
 */
public class YBNameValueType {

	private String name;
	private String dataType;
	private String value;
	
	
	public YBNameValueType(String name, String dataType, String value)
	{
		this.name = name;
		this.dataType = dataType;
		this.value = value;
	}
	
	
	// accessors and mutators
	
	public String getName() {
		return name;
	}


	public String getDataType() {
		return dataType;
	}


	public String getValue() {
		return value;
	}


	public void setValue(String value) {
		this.value = value;
	}
	
}
