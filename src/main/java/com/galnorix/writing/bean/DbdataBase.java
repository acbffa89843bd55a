/*
 * Holds one row of the characters table (id, the character and its pinyin); DrawActivity's list is
 * read back through getChinese and getPinyin.
 */
package com.galnorix.writing.bean;

// characters表中的一个汉字
public class DbdataBase {
	int id;
	String chinese;
	String pinyin;

	public void setId(int id) {
		this.id = id;
	}

	public String getChinese() {
		return chinese;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

}
