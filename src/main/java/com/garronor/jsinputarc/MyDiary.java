package com.garronor.jsinputarc;

class MyDiary{
	public StringBuffer content = null;
	public StringBuffer date = null;
	public StringBuffer weekday = null;
	public StringBuffer weather = null;
	public StringBuffer feel = null;
}
