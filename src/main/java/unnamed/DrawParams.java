package unnamed;

public final class DrawParams {
    public CoroutineDispatcher2 density;
    public es5 layoutDirection;
    public rb1 canvas;
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams)) {
            return false;
        }
        DrawParams drawParams = (DrawParams) obj;
        if (!Checks3.f(this.density, drawParams.density)) {
            return false;
        }
        if (this.layoutDirection != drawParams.layoutDirection) {
            return false;
        }
        if (Checks3.f(this.canvas, drawParams.canvas)) {
            return r5a.a(this.size, drawParams.size);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.canvas.hashCode();
        long sizeValue = this.size;
        return Long.hashCode(sizeValue) + ((hashCode + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawParams(density=");
        sb.append(this.density);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", canvas=");
        sb.append(this.canvas);
        sb.append(", size=");
        String sizeText = r5a.f(this.size);
        sb.append(sizeText);
        sb.append(')');
        return sb.toString();
    }
}
