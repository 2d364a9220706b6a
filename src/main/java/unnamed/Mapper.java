package unnamed;

public interface Mapper extends Chain {
    Object invoke(Object param);
}
