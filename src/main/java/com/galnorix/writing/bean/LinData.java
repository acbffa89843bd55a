/*
 * Plain holder for one stroke segment: its stroke id, how many points it has, its angle and the
 * direction bucket that angle falls in, read and written through getters and setters.
 */
package com.galnorix.writing.bean;

// 保存笔画线段的点的数据结构
public class LinData {
	int strokeid;
	int pointcount;
	int angle;//笔画的角度
	int angletag;// 角度所属方向
	

	public int getStrokeid() {
		return strokeid;
	}

	public void setStrokeid(int strokeid) {
		this.strokeid = strokeid;
	}

	public int getPointcount() {
		return pointcount;
	}

	public void setPointcount(int pointcount) {
		this.pointcount = pointcount;
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int angle) {
		this.angle = angle;
	}

	public int getAngletag() {
		return angletag;
	}

	public void setAngletag(int angletag) {
		this.angletag = angletag;
	}

}
