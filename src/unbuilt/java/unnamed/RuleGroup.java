/*
 * Keeps an ordered list of rules, with room for 16, and a pool of 10. It can drop expired rules or
 * apply all of them to one target.
 */
package unnamed;

public class RuleGroup {
    public final RuleList rules = new RuleList(new Rule[16]);
    public final RulePool pool = new RulePool(10);

    public void removeExpired(RuleTarget controlType) {
        RuleList ruleList = this.rules;
        // Walking from the end means removeAt never shifts an entry that has not been checked yet.
        for (int size = ruleList.size - 1; -1 < size; size--) {
            Object rule = ruleList.items[size];
            if (((Rule) rule).expiry.isExpired()) {
                ruleList.removeAt(size);
            }
        }
    }

    // Every rule is applied; the result tells whether any of them applied.
    public boolean applyRules(RuleContext context, RuleInput ruleContext, RuleTarget controlType, boolean flag) {
        RuleList ruleList = this.rules;
        Object[] items = ruleList.items;
        int size = ruleList.size;
        boolean applied = false;
        for (int i = 0; i < size; i++) {
            // apply is evaluated before applied, so a rule that already succeeded never
            // short-circuits the later calls.
            if (((Rule) items[i]).apply(context, ruleContext, controlType, flag) || applied) {
                applied = true;
            }
        }
        return applied;
    }
}
