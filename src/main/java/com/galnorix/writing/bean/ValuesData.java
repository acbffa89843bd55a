/*
 * Serializable record of one grid cell passed through while writing: its column and row, the
 * stroke it belongs to, a start/lift marker and the raw touch position. DrawClass fills these
 * records and copies them field by field into database rows.
 */
package com.galnorix.writing.bean;

import java.io.Serializable;

/*
 * 存放书写过程中经过点到读数据库的数据结构
 */
public class ValuesData implements Serializable{
	String Chinese;
	String PinYin;
	int PointX;
	int PointY;
	int StrokeId;
	/**
	 * DrawClass sets 1 for a stroke's first cell, 2 for the cell where the finger lifts and 0 for
	 * cells in between.
	 */
	int StartEnd;
	/**
	 * Raw touch pixel position truncated to int; DrawClass fills it only for start and lift cells,
	 * so middle cells keep 0.
	 */
	int StartendX;
	int StartendY;


	public int getStartendX() {
		return StartendX;
	}

	public void setStartendX(int startendX) {
		StartendX = startendX;
	}

	public int getStartendY() {
		return StartendY;
	}

	public void setStartendY(int startendY) {
		StartendY = startendY;
	}

	public int getStartEnd() {
		return StartEnd;
	}

	public void setStartEnd(int startEnd) {
		StartEnd = startEnd;
	}

	public String getChinese() {
		return Chinese;
	}

	public void setChinese(String chinese) {
		Chinese = chinese;
	}

	public String getPinYin() {
		return PinYin;
	}

	public void setPinYin(String pinYin) {
		PinYin = pinYin;
	}

	public int getPointX() {
		return PointX;
	}

	public void setPointX(int pointX) {
		PointX = pointX;
	}

	public int getPointY() {
		return PointY;
	}

	public void setPointY(int pointY) {
		PointY = pointY;
	}

	public int getStrokeId() {
		return StrokeId;
	}

	public void setStrokeId(int strokeId) {
		StrokeId = strokeId;
	}

}
