/*
 * Mutable two-dimensional vector with double coordinates; every operation changes this instance in
 * place or returns a number, and none returns a new vector.
 */
package com.solnevan.c2.model.position;

public class Vector2D {
	private double x;
	private double y;

	public double getXCoord() { return x; }
	public double getYCoord() { return y; }

	public void copyVector(Vector2D vec1) {
		this.x = vec1.getXCoord();
		this.y = vec1.getYCoord();
	}

	public void setVectorXY(double vecX, double vecY) {
		this.x = vecX;
		this.y = vecY;
	}

	/**
	 * Same effect as copyVector.
	 */
	public void setFromVector(Vector2D vec1) {
		this.x = vec1.getXCoord();
		this.y = vec1.getYCoord();
	}

	/**
	 * Converts the integer components of a Vector2I to double, which is exact for every int.
	 */
	public void setFromVector(Vector2I vec1) {
		this.x = vec1.getX();
		this.y = vec1.getY();
	}

	public void addVector(Vector2D vec1) {
		this.x += vec1.getXCoord();
		this.y += vec1.getYCoord();
	}

	public void addVectorXY(double vecX, double vecY) {
		this.x += vecX;
		this.y += vecY;
	}

	public void subtractVector(Vector2D vec1) {
		this.x -= vec1.getXCoord();
		this.y -= vec1.getYCoord();
	}

	public void subtractVector(Vector2I vec1) {
		this.x -= vec1.getX();
		this.y -= vec1.getY();
	}

	public double getDistance(Vector2D vec1) {
		double xDist = this.x - vec1.x;
		double yDist = this.y - vec1.y;
		return Math.sqrt(xDist * xDist + yDist * yDist);
	}

	public double getDistanceXY(double vecX, double vecY) {
		double xDist = this.x - vecX;
		double yDist = this.y - vecY;
		return Math.sqrt(xDist * xDist + yDist * yDist);
	}

	/**
	 * Skips the square root, so it suits comparing distances: for points (0,0) and (3,4) it gives
	 * 25 where getDistance gives 5.
	 */
	public double getSquaredDistance(Vector2D vec1) {
		double xDist = this.x - vec1.x;
		double yDist = this.y - vec1.y;
		return (xDist * xDist + yDist * yDist);
	}

	public double getSquaredDistanceXY(double vecX, double vecY) {
		double xDist = this.x - vecX;
		double yDist = this.y - vecY;
		return (xDist * xDist + yDist * yDist);
	}

	public double getVectorLength() {
		return Math.sqrt(x * x + y * y);
	}

	public double getSquaredVectorLength() {
		return x * x + y * y;
	}

	public void negateVector() {
		this.x = -this.x;
		this.y = -this.y;
	}

	/**
	 * Divides both components by the length through one reciprocal multiply: (3,4) has squared
	 * length 25, factor 0.2, result (0.6,0.8). A zero vector is left unchanged at (0,0) instead of
	 * dividing by zero.
	 */
	public void normalizeVector() {
		double vecLengthSquared = x * x + y * y;

		if (vecLengthSquared > 0.0) {
			double normFactor = 1.0 / Math.sqrt(vecLengthSquared);
			this.x *= normFactor;
			this.y *= normFactor;
		}
	}

	public void scaleVector(double sFactor) {
		this.x *= sFactor;
		this.y *= sFactor;
	}

	@Override
	public String toString() {
		return "Vector2D[" + x + ", " + y + "]";
	}
}
