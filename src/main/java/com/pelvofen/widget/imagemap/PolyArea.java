/*
 * Builds a polygon from a flat list of coordinates, keeps its bounding box, and tests whether a
 * point lies inside it by counting edge crossings.
 */
package com.pelvofen.widget.imagemap;

import java.util.ArrayList;

/*PolyArea-多边形
*/
//根据点的坐标集合获取一个多边形区域
public final class PolyArea {
	public int id;
	public String name;
	public String aliasName;
	ArrayList<Float> xs = new ArrayList<Float>();
	ArrayList<Float> ys = new ArrayList<Float>();

	float minY = -1;
	float maxY = -1;
	float minX = -1;
	float maxX = -1;
	int pointCount;

	public PolyArea(int id, String name, String aliasName, String[] coordStrs) {
		this.id = id;
		this.name = name;
		this.aliasName = aliasName;

		// Values are taken as x,y pairs: an odd trailing value is dropped and an unparsable one
		// becomes 0. At least one pair is needed, or xs.get(0) below throws.
		for (int i = 0; (i + 1) < coordStrs.length; i += 2) {
			float x = parseCoordinate(coordStrs[i]);
			float y = parseCoordinate(coordStrs[i + 1]);

			xs.add(x);
			ys.add(y);

			minY = minY == -1 ? y : Math.min(minY, y);
			maxY = maxY == -1 ? y : Math.max(maxY, y);
			minX = minX == -1 ? x : Math.min(minX, x);
			maxX = maxX == -1 ? x : Math.max(maxX, x);
		}
		pointCount = xs.size();
		xs.add(xs.get(0));
		ys.add(ys.get(0));
	}

	private static float parseCoordinate(String coord) {
		float v = 0;
		try {
			v = Float.parseFloat(coord);
		} catch (Exception e) {
		}
		return v;
	}
	/**
	判断点在多边形区域内
	1. 从一元素开始，连接相邻点，则得到一组线段，这一组线段就构成了一个多边型
	2. 从一点出发，随意画一条直线(一般是水平线)，如果这条直线与以上的线段的交点为偶数(0也为偶)，则这个点在多边形外
	*/
	public final boolean contains(float x, float y) {
		// 第一步,先判断点在多边形区域外
		// 范围
		if (x < minX || x > maxX || y < minY || y > maxY) {
			return false;
		}
		// The loop stops at pointCount and pairs each point with the one before it, the first with
		// the last, so the repeated closing point is never read.
		boolean inside = false;
		// 起始元素 0 ,最后一个元素为第一个元素 再加一个
		for (int i = 0, j = pointCount - 1; i < pointCount; j = i++) {
			// 水平射线与该边的交点(x值)在点的右侧
			if ((ys.get(i) > y) != (ys.get(j) > y)
					&& (x < (xs.get(j) - xs.get(i)) * (y - ys.get(i))
							/ (ys.get(j) - ys.get(i)) + xs.get(i))) {
				// Example: for the square (0,0),(10,0),(10,10),(0,10) and the point (5,5), only
				// the edges at x=0 and x=10 span y=5. Only 10 lies right of 5, so inside flips
				// once, to true.
				inside = !inside;
			}
		}
		return inside;
	}

}
