/*
 * Serializable setting entry holding an int code and level, a name and a string value, plus two
 * int type constants, 1 and 2. Accessors store values without checks.
 */
package cn.talvirix.sse309.hdd.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Setting implements Serializable
{
	public static final int TYPE_ONE = 1;
	public static final int TYPE_TWO = 2;
	private int code;
	private int level;
	private String name;
	private String value;
	
	public int getCode()
	{
		return code;
	}
	public void setCode(int code)
	{
		this.code = code;
	}
	public int getLevel()
	{
		return level;
	}
	public void setLevel(int level)
	{
		this.level = level;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getValue()
	{
		return value;
	}
	public void setValue(String value)
	{
		this.value = value;
	}
	
	private static final long serialVersionUID = 1L;
}
