/*
 * Holds one row of the s_character table: id, the character stored as name, and its pinyin, each
 * with plain accessors.
 */
package com.galnorix.writing.bean;

// s_character表中的一个汉字
public class dataBean {
	int id;
	String name;
	String pinyin;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

}
