/*
 * Carries a position, a fractional offset and a pixel offset, with value-based equals, hashCode
 * and toString. The fields are package-private and have no setters, so outside this package only
 * the three-argument constructor sets them. The no-argument constructor leaves all three at 0.
 */
package com.ellaro.rosie.model.internal;

public class PagerChangedPositionDto {
    int position;
    float positionOffset;
    int positionOffsetPixels;

    public PagerChangedPositionDto() {
    }

    public PagerChangedPositionDto(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        this.positionOffsetPixels = positionOffsetPixels;
    }

    public int getPosition() {
        return position;
    }

    public float getPositionOffset() {
        return positionOffset;
    }

    public int getPositionOffsetPixels() {
        return positionOffsetPixels;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PagerChangedPositionDto))
            return false;
        final PagerChangedPositionDto other = (PagerChangedPositionDto) o;
        if (this.getPosition() != other.getPosition())
            return false;
        if (Float.compare(this.getPositionOffset(), other.getPositionOffset()) != 0)
            return false;
        if (this.getPositionOffsetPixels() != other.getPositionOffsetPixels())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getPosition();
        result = result * PRIME + Float.floatToIntBits(this.getPositionOffset());
        result = result * PRIME + this.getPositionOffsetPixels();
        return result;
    }

    @Override
    public String toString() {
        return "PagerChangedPositionDto(position=" + this.getPosition() + ", positionOffset=" + this.getPositionOffset() + ", positionOffsetPixels=" + this.getPositionOffsetPixels() + ")";
    }
}
