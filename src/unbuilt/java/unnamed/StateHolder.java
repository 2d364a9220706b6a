package unnamed;

public final class StateHolder {
    public final fp7 owner;
    public boolean active;
    public rjc current = null;
    
    public StateHolder(fp7 owner) {
        this.owner = owner;
    }
}
