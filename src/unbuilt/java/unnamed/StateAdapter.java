package unnamed;

public final class StateAdapter extends AbstractCallbackHolder {
    public final StateOwner owner;

    public StateAdapter(StateOwner stateOwner) {
        this.owner = stateOwner;
    }

    @Override
    public final BaseController getState() {
        return this.owner.state;
    }

    @Override
    public final void setState(BaseController baseController) {
        StateNode stateNode = (StateNode) baseController;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return this.owner.state.hashCode();
    }
}
