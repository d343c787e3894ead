/*
 * Mutable integer counterpart of Vector2D with public x and y fields alongside getters; each
 * operation changes this instance in place or returns a number.
 */
package com.solnevan.c2.model.position;

public class Vector2I {
	public int x;
	public int y;

	public int getX() { return x; }
	public int getY() { return y; }

	public void copyVector(Vector2I vec1) {
		this.x = vec1.getX();
		this.y = vec1.getY();
	}

	public void setVectorXY(int vecX, int vecY) {
		this.x = vecX;
		this.y = vecY;
	}

	public void setFromVector(Vector2I vec1) {
		this.x = vec1.getX();
		this.y = vec1.getY();
	}

	public void addVector(Vector2I vec1) {
		this.x += vec1.getX();
		this.y += vec1.getY();
	}

	public void addVectorXY(int vecX, int vecY) {
		this.x += vecX;
		this.y += vecY;
	}

	public void subtractVector(Vector2I vec1) {
		this.x -= vec1.getX();
		this.y -= vec1.getY();
	}

	/**
	 * Squares and sums in int before converting to double for the root, so the result holds only
	 * while the sum stays at most 2147483647; a single component difference beyond 46340 in
	 * magnitude already wraps around.
	 */
	public double getDistance(Vector2I vec1) {
		int xDist = this.x - vec1.x;
		int yDist = this.y - vec1.y;
		return Math.sqrt(xDist * xDist + yDist * yDist);
	}

	public double getDistanceXY(int vecX, int vecY) {
		int xDist = this.x - vecX;
		int yDist = this.y - vecY;
		return Math.sqrt(xDist * xDist + yDist * yDist);
	}

	public int getSquaredDistance(Vector2I vec1) {
		int xDist = this.x - vec1.x;
		int yDist = this.y - vec1.y;
		return (xDist * xDist + yDist * yDist);
	}

	public int getSquaredDistanceXY(int vecX, int vecY) {
		int xDist = this.x - vecX;
		int yDist = this.y - vecY;
		return (xDist * xDist + yDist * yDist);
	}

	public double getVectorLength() {
		return Math.sqrt(x * x + y * y);
	}

	/**
	 * Returns an exact int, e.g. 25 for (3,4), usable for comparing lengths without a square root.
	 */
	public int getSquaredVectorLength() {
		return x * x + y * y;
	}

	public void negateVector() {
		this.x = -this.x;
		this.y = -this.y;
	}

}
