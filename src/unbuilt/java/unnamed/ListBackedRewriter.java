package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Base {@link Rewriter} whose equality is defined by an unmodifiable list of items.
 * Both rewriting operations delegate to {@link #rewrite(ProtoValue)}.
 */
public abstract class ListBackedRewriter implements Rewriter{
	
	/**
	 * Unmodifiable view: changes to the passed list still show through and change equals and
	 * hashCode.
	 */
	public final List items;
	
	public ListBackedRewriter(ValueList items){
		this.items = Collections.unmodifiableList(items);
	}
	
	/**
	 * Rewriting a single node.
	 */
	public abstract ProtoValue rewrite(ProtoValue node);
	
	@Override
	public final ProtoValue dropNode(ProtoValue node){ return null; }
	
	@Override
	public final ProtoValue rewriteBinary(ProtoValue binary, ProtoValue rewrittenChildNode){
		// rewrittenChildNode is ignored; only the parent node is rewritten.
		return rewrite(binary);
	}
	
	@Override
	public final ProtoValue rewriteWithOp(ProtoValue unary, DateValue operator){
		return rewrite(unary);
	}
	
	@Override
	public final boolean equals(Object obj){
		if(this == obj)
			return true;
		if(obj == null || getClass() != obj.getClass())
			return false;
		
		ListBackedRewriter other = (ListBackedRewriter)obj;
		return items.equals(other.items);
	}
	
	@Override
	public final int hashCode(){
		// Includes the class, matching equals, so two subclasses with equal items are unequal and
		// usually hash apart.
		int result = getClass().hashCode() * 31;
		result += items.hashCode();
		return result;
	}
}
