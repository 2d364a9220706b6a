package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

/**
 * Analytics metadata for one AI rewrite request. equals and hashCode cover all ten fields.
 */
public final class AiRewriteMetadata {
   public final String requestId;
   public final String section;
   public final AppLanguage cvLanguage;
   public final String uiLanguage;
   public final PromptFlow uiFlow;
   public final ExperimentAssignment assignment;
   public final String promptHash;
   public final String settingsVersion;
   public final String appVersion;
   public final long buildNumber;

   public AiRewriteMetadata(
      String requestId,
      String section,
      AppLanguage cvLanguage,
      String uiLanguage,
      PromptFlow uiFlow,
      ExperimentAssignment assignment,
      String promptHash,
      String settingsVersion,
      String appVersion,
      long buildNumber
   ) {
      this.requestId = requestId;
      this.section = section;
      this.cvLanguage = cvLanguage;
      this.uiLanguage = uiLanguage;
      this.uiFlow = uiFlow;
      this.assignment = assignment;
      this.promptHash = promptHash;
      this.settingsVersion = settingsVersion;
      this.appVersion = appVersion;
      this.buildNumber = buildNumber;
   }

   /**
    * Bundle keys are fixed, so renaming one changes the reported parameter. prompt_hash is added
    * only when non-null. cvLanguage is written as its enum name. schema_version 1, timeout_ms
    * 25000 and platform "android" are constants.
    */
   public final Bundle toBundle() {
      Bundle params = new Bundle();
      params.putString("request_id", this.requestId);
      // assignment must be non-null; all four of its fields are read.
      params.putString("experiment_id", this.assignment.experimentId);
      params.putString("variant", this.assignment.variant);
      params.putString("assignment_version", this.assignment.assignmentVersion);
      params.putString("prompt_version", this.assignment.promptVersion);
      String promptHash = this.promptHash;
      if (promptHash != null) {
         params.putString("prompt_hash", promptHash);
      }

      params.putString("settings_version", this.settingsVersion);
      params.putString("section", this.section);
      params.putString("cv_language", this.cvLanguage.name());
      params.putString("ui_language", this.uiLanguage);
      params.putString("ui_flow", this.uiFlow.value);
      params.putString("platform", "android");
      params.putString("app_version", this.appVersion);
      params.putLong("build_number", this.buildNumber);
      params.putLong("schema_version", 1L);
      params.putLong("timeout_ms", 25000L);
      return params;
   }

   @Override
   public final String toString() {
      return "AiRewriteMetadata(requestId="
         + this.requestId
         + ", section="
         + this.section
         + ", cvLanguage="
         + this.cvLanguage
         + ", uiLanguage="
         + this.uiLanguage
         + ", uiFlow="
         + this.uiFlow
         + ", assignment="
         + this.assignment
         + ", promptHash="
         + this.promptHash
         + ", settingsVersion="
         + this.settingsVersion
         + ", appVersion="
         + this.appVersion
         + ", buildNumber="
         + this.buildNumber
         + ")";
   }

   @Override
   public final int hashCode() {
      // A chain that multiplies by 31 at each step. A null promptHash contributes 0. requestId,
      // section, cvLanguage, uiLanguage, uiFlow, assignment, settingsVersion and appVersion must
      // be non-null, because their hashCode is called directly.
      int withSection = (this.requestId.hashCode() * 31 + this.section.hashCode()) * 31;
      int withUiLanguage = ((this.cvLanguage.hashCode() + withSection) * 31 + this.uiLanguage.hashCode()) * 31;
      int withFlow = (this.uiFlow.hashCode() + withUiLanguage) * 31;
      int withAssignment = (this.assignment.hashCode() + withFlow) * 31;
      String promptHash = this.promptHash;
      int withSettings = ((withAssignment + (promptHash == null ? 0 : promptHash.hashCode())) * 31 + this.settingsVersion.hashCode()) * 31;
      int withVersions = (withSettings + this.appVersion.hashCode()) * 31;
      // Long.hashCode folds the high word into the low word. For example, 5 gives 5, and
      // 4294967296 gives 1.
      return Long.hashCode(this.buildNumber) + withVersions;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AiRewriteMetadata)) {
         return false;
      } else {
         AiRewriteMetadata that = (AiRewriteMetadata)other;
         if (!Intrinsics.areEqual(this.requestId, that.requestId)) {
            return false;
         } else if (!this.section.equals(that.section)) {
            // cvLanguage, uiFlow and assignment are compared by reference, not with equals.
            return false;
         } else if (this.cvLanguage != that.cvLanguage) {
            return false;
         } else if (!this.uiLanguage.equals(that.uiLanguage)) {
            return false;
         } else if (this.uiFlow != that.uiFlow) {
            return false;
         } else if (this.assignment != that.assignment) {
            return false;
         } else if (!Intrinsics.areEqual(this.promptHash, that.promptHash)) {
            return false;
         } else if (!this.settingsVersion.equals(that.settingsVersion)) {
            return false;
         } else if (!this.appVersion.equals(that.appVersion)) {
            return false;
         } else if (this.buildNumber != that.buildNumber) {
            return false;
         } else {
            return true;
         }
      }
   }
}
