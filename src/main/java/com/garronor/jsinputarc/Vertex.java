/*
 * Wraps a Vector of Points that the constructor leaves null until it is assigned.
 */
package com.garronor.jsinputarc;

import android.graphics.Point;

import java.util.Vector;

class Vertex {
	Vector<Point> pointList;
	Vertex(){
		pointList=null;
	}
}
