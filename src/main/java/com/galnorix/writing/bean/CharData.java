/*
 * Mutable record for one sampled point of a handwritten stroke, and a stroke is kept as a List of
 * these. Besides the position it carries data filled in later: the direction from the previous
 * point, the run the point belongs to, and the stroke's bounding box. Fields are package-private
 * with plain accessors and read as 0 until set.
 */
package com.galnorix.writing.bean;

// 笔画中记录的一个点
public class CharData {
	/**
	 * Position in the pad's own pixels: the tests compare pointX with the pad's GridWidth and
	 * sample the pad's bitmap at pointY.
	 */
	float pointX;
	float pointY;
	float angle;// 与上一点连线的角度
	int index;// 点所属方向段的标记
	float minX;// 笔画外框，存在最后一个点上
	float minY;
	float maxX;
	float maxY;

	public float getPointX() {
		return pointX;
	}

	public void setPointX(float pointX) {
		this.pointX = pointX;
	}

	public float getPointY() {
		return pointY;
	}

	public void setPointY(float pointY) {
		this.pointY = pointY;
	}

	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public float getMinX() {
		return minX;
	}

	public void setMinX(float minX) {
		this.minX = minX;
	}

	public float getMinY() {
		return minY;
	}

	public void setMinY(float minY) {
		this.minY = minY;
	}

	public float getMaxX() {
		return maxX;
	}

	public void setMaxX(float maxX) {
		this.maxX = maxX;
	}

	public float getMaxY() {
		return maxY;
	}

	public void setMaxY(float maxY) {
		this.maxY = maxY;
	}

}
