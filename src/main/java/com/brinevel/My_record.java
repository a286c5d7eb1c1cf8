/*
 * Holds one name/score pair parsed by Data_base.loadData.
 */
package com.brinevel;

public class My_record
{
	public String name;
	public int Score;
	
}
