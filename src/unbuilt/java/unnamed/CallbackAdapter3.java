/*
 * Serves as one callback object for two composable calls, and the constructor used picks which
 * one. The job constructor sets kind to 1 and later leads to JobCards.JobCard. The label
 * constructor sets kind to 0 and later leads to FilterUtils.LabeledOption. The generic fields
 * first, third and fourth hold different types in each mode. invoke casts them back to the types
 * its constructor took, then calls the chosen composable with the given Composer. The stored flags
 * are passed on after their lowest bit is set and ModifierFactory.adjustChangedFlags has run.
 * Every call returns blb.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Set;

public final class CallbackAdapter3 implements ph4 {

   /**
    * 0 selects the labeled-option branch; every other value, including the 1 that the job
    * constructor sets, falls to the job-card branch.
    */
   public final int kind;
   public final Object first;
   public final CharSequence text;
   public final boolean flag1;
   public final boolean flag2;
   public final int count;
   /**
    * In job mode this holds a Function0 and in label mode a Modifier; invoke casts it to whichever
    * its kind implies.
    */
   public final Object third;
   /**
    * In job mode this holds a Set and in label mode a Mapper.
    */
   public final Object fourth;
   public final int flags;
   public final int extraFlags;


   public CallbackAdapter3(TalentJob job, CharSequence text, Function0 action, Set items, boolean flag1, boolean flag2, int count, int flags, int extraFlags) {
      this.kind = 1;
      this.first = job;
      this.text = text;
      this.third = action;
      this.fourth = items;
      this.flag1 = flag1;
      this.flag2 = flag2;
      this.count = count;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   public CallbackAdapter3(String label, String value, boolean flag1, boolean flag2, int count, Modifier modifier, Mapper callback, int flags, int extraFlags) {
      this.kind = 0;
      this.first = label;
      this.text = value;
      this.flag1 = flag1;
      this.flag2 = flag2;
      this.count = count;
      this.third = modifier;
      this.fourth = callback;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         String label = (String)this.first;
         CharSequence labelText = this.text;
         Modifier modifier = (Modifier)this.third;
         Mapper callback = (Mapper)this.fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int optionFlags = this.flags;
         // Example: flags 6 becomes 7 after the OR, and that value goes through adjustChangedFlags
         // before the call.
         FilterUtils.LabeledOption(label, (String)labelText, this.flag1, this.flag2, this.count, modifier, callback, composer, ModifierFactory.adjustChangedFlags(optionFlags | 1), this.extraFlags);
         break;
      default:
         TalentJob job = (TalentJob)this.first;
         CharSequence jobText = this.text;
         Function0 action = (Function0)this.third;
         Set items = (Set)this.fourth;
         Composer jobComposer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int jobFlags = this.flags;
         // Same sequence as the label branch: the low bit is set on the stored flags before
         // adjustment, and extraFlags is passed unchanged.
         JobCards.JobCard(job, jobText, action, items, this.flag1, this.flag2, this.count, jobComposer, ModifierFactory.adjustChangedFlags(jobFlags | 1), this.extraFlags);
         break;
      }

      return blb.a;
   }
}
