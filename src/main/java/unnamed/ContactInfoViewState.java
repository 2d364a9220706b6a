/*
 * Immutable view state for a contact-info form. The constructor stores fifteen inputs and derives
 * from them section flags, a photo state and a keyboard action for each field. copyWith builds a
 * new instance in which each set bit of the mask keeps the old value and each clear bit takes the
 * matching argument, except isLoading, which then becomes false. Derived values are therefore
 * always recomputed, never carried over. equals, hashCode and toString cover only the fifteen
 * inputs, which is enough because every derived field follows from them.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ContactInfoViewState {
   public final boolean isLoading;
   public final boolean hasLoadedContent;
   public final File userPhoto;
   public final long photoRevision;
   public final boolean isPhotoVisible;
   public final boolean fieldAddressVisible;
   public final boolean fieldDobVisible;
   public final boolean fieldLinkedInVisible;
   public final boolean fieldCustom1Visible;
   public final boolean fieldCustom2Visible;
   public final boolean fieldCustom3Visible;
   public final boolean fieldCustom4Visible;
   public final boolean isDeleteDialogVisible;
   public final BottomSheetType bottomSheetType;
   public final boolean isHowCanWeImproveVisible;
   /**
    * True when at least one of the address, dob or LinkedIn fields is shown.
    */
   public final boolean hasPrimaryFields;
   /**
    * True when any of the four custom fields is shown. It also decides the keyboard actions of the
    * address, dob, LinkedIn and first custom fields.
    */
   public final boolean hasCustomFields;
   /**
    * HIDDEN whenever the photo is not shown, even if a file exists. Otherwise it is PHOTO_REQUIRED
    * for a null file and HAS_PHOTO for a non-null one.
    */
   public final PhotoState photoState;
   /**
    * This field and the seven after it hold EditorInfo IME action constants, either
    * IME_ACTION_NEXT or IME_ACTION_DONE, chosen in the constructor.
    */
   public final int addressLabelRes;
   public final int dobLabelRes;
   public final int linkedInLabelRes;
   public final int custom1LabelRes;
   public final int custom2LabelRes;
   public final int custom3LabelRes;
   public final int custom4LabelRes;
   /**
    * Always IME_ACTION_DONE, whatever the visibility flags.
    */
   public final int photoRevisionLabelRes;

   /**
    * Only the fifteen parameters are stored as given; every other field is derived below. The
    * order matters: hasCustom must be computed before the address, dob, LinkedIn and first custom
    * actions read it.
    */
   public ContactInfoViewState(boolean isLoading, boolean hasLoadedContent, File userPhoto, long photoRevision, boolean isPhotoVisible, boolean fieldAddressVisible, boolean fieldDobVisible, boolean fieldLinkedInVisible, boolean fieldCustom1Visible, boolean fieldCustom2Visible, boolean fieldCustom3Visible, boolean fieldCustom4Visible, boolean isDeleteDialogVisible, BottomSheetType bottomSheetType, boolean isHowCanWeImproveVisible) {
      super();
      this.isLoading = isLoading;
      this.hasLoadedContent = hasLoadedContent;
      this.userPhoto = userPhoto;
      this.photoRevision = photoRevision;
      this.isPhotoVisible = isPhotoVisible;
      this.fieldAddressVisible = fieldAddressVisible;
      this.fieldDobVisible = fieldDobVisible;
      this.fieldLinkedInVisible = fieldLinkedInVisible;
      this.fieldCustom1Visible = fieldCustom1Visible;
      this.fieldCustom2Visible = fieldCustom2Visible;
      this.fieldCustom3Visible = fieldCustom3Visible;
      this.fieldCustom4Visible = fieldCustom4Visible;
      this.isDeleteDialogVisible = isDeleteDialogVisible;
      this.bottomSheetType = bottomSheetType;
      this.isHowCanWeImproveVisible = isHowCanWeImproveVisible;
      boolean hasPrimary;
      // Example: with only dob shown, hasPrimary is true. With all three hidden it is false, even
      // if custom fields are shown.
      if(!fieldAddressVisible && !fieldDobVisible && !fieldLinkedInVisible) {
         hasPrimary = false;
      } else {
         hasPrimary = true;
      }

      this.hasPrimaryFields = hasPrimary;
      boolean hasCustom;
      if(!fieldCustom1Visible && !fieldCustom2Visible && !fieldCustom3Visible && !fieldCustom4Visible) {
         hasCustom = false;
      } else {
         hasCustom = true;
      }

      this.hasCustomFields = hasCustom;
      PhotoState state;
      // Visibility is checked before the file, so a hidden photo never reports PHOTO_REQUIRED.
      if(!isPhotoVisible) {
         state = PhotoState.HIDDEN;
      } else if(userPhoto == null) {
         state = PhotoState.PHOTO_REQUIRED;
      } else {
         state = PhotoState.HAS_PHOTO;
      }

      this.photoState = state;
      // Each label is "next" while a later field is still visible, otherwise "done".
      int addressRes;
      // Each condition includes the field's own flag as well as the later ones. Example: with only
      // dob visible, address and dob get NEXT, and LinkedIn and every custom field get DONE
      // because hasCustom is false.
      if(!fieldAddressVisible && !fieldDobVisible && !fieldLinkedInVisible && !hasCustom) {
         addressRes = EditorInfo.IME_ACTION_DONE;
      } else {
         addressRes = EditorInfo.IME_ACTION_NEXT;
      }

      this.addressLabelRes = addressRes;
      int dobRes;
      if(!fieldDobVisible && !fieldLinkedInVisible && !hasCustom) {
         dobRes = EditorInfo.IME_ACTION_DONE;
      } else {
         dobRes = EditorInfo.IME_ACTION_NEXT;
      }

      this.dobLabelRes = dobRes;
      int linkedInRes;
      if(!fieldLinkedInVisible && !hasCustom) {
         linkedInRes = EditorInfo.IME_ACTION_DONE;
      } else {
         linkedInRes = EditorInfo.IME_ACTION_NEXT;
      }

      this.linkedInLabelRes = linkedInRes;
      int custom1Res;
      // Depends only on hasCustom, so this is NEXT whenever any custom field, including this one,
      // is shown.
      if(hasCustom) {
         custom1Res = EditorInfo.IME_ACTION_NEXT;
      } else {
         custom1Res = EditorInfo.IME_ACTION_DONE;
      }

      this.custom1LabelRes = custom1Res;
      int custom2Res;
      if(!fieldCustom2Visible && !fieldCustom3Visible && !fieldCustom4Visible) {
         custom2Res = EditorInfo.IME_ACTION_DONE;
      } else {
         custom2Res = EditorInfo.IME_ACTION_NEXT;
      }

      this.custom2LabelRes = custom2Res;
      int custom3Res;
      if(!fieldCustom3Visible && !fieldCustom4Visible) {
         custom3Res = EditorInfo.IME_ACTION_DONE;
      } else {
         custom3Res = EditorInfo.IME_ACTION_NEXT;
      }

      this.custom3LabelRes = custom3Res;
      int custom4Res;
      // NEXT exactly when the fourth custom field is shown, DONE otherwise.
      if(fieldCustom4Visible) {
         custom4Res = EditorInfo.IME_ACTION_NEXT;
      } else {
         custom4Res = EditorInfo.IME_ACTION_DONE;
      }

      this.custom4LabelRes = custom4Res;
      this.photoRevisionLabelRes = EditorInfo.IME_ACTION_DONE;
   }

   /**
    * The powers of two in mask, from 1 for isLoading up to 16384 for isHowCanWeImproveVisible,
    * each keep one field from state; a clear bit takes the argument instead. Example: mask 32766
    * keeps every field but isLoading, so the copy has isLoading false.
    */
   public static ContactInfoViewState copyWith(ContactInfoViewState state, boolean hasLoadedContent, File userPhoto, long photoRevision, boolean isPhotoVisible, boolean fieldAddressVisible, boolean fieldDobVisible, boolean fieldLinkedInVisible, boolean fieldCustom1Visible, boolean fieldCustom2Visible, boolean fieldCustom3Visible, boolean fieldCustom4Visible, boolean isDeleteDialogVisible, BottomSheetType bottomSheetType, boolean isHowCanWeImproveVisible, int mask) {
      boolean newIsLoading;
      // There is no isLoading argument, so a clear bit 1 resets it to false rather than taking a
      // caller value.
      if((mask & 1) != 0) {
         newIsLoading = state.isLoading;
      } else {
         newIsLoading = false;
      }

      boolean newHasLoadedContent;
      if((mask & 2) != 0) {
         newHasLoadedContent = state.hasLoadedContent;
      } else {
         newHasLoadedContent = hasLoadedContent;
      }

      File newUserPhoto;
      if((mask & 4) != 0) {
         newUserPhoto = state.userPhoto;
      } else {
         newUserPhoto = userPhoto;
      }

      long newPhotoRevision;
      if((mask & 8) != 0) {
         newPhotoRevision = state.photoRevision;
      } else {
         newPhotoRevision = photoRevision;
      }

      boolean newIsPhotoVisible;
      if((mask & 16) != 0) {
         newIsPhotoVisible = state.isPhotoVisible;
      } else {
         newIsPhotoVisible = isPhotoVisible;
      }

      boolean newFieldAddressVisible;
      if((mask & 32) != 0) {
         newFieldAddressVisible = state.fieldAddressVisible;
      } else {
         newFieldAddressVisible = fieldAddressVisible;
      }

      boolean newFieldDobVisible;
      if((mask & 64) != 0) {
         newFieldDobVisible = state.fieldDobVisible;
      } else {
         newFieldDobVisible = fieldDobVisible;
      }

      boolean newFieldLinkedInVisible;
      if((mask & 128) != 0) {
         newFieldLinkedInVisible = state.fieldLinkedInVisible;
      } else {
         newFieldLinkedInVisible = fieldLinkedInVisible;
      }

      boolean newFieldCustom1Visible;
      if((mask & 256) != 0) {
         newFieldCustom1Visible = state.fieldCustom1Visible;
      } else {
         newFieldCustom1Visible = fieldCustom1Visible;
      }

      boolean newFieldCustom2Visible;
      if((mask & 512) != 0) {
         newFieldCustom2Visible = state.fieldCustom2Visible;
      } else {
         newFieldCustom2Visible = fieldCustom2Visible;
      }

      boolean newFieldCustom3Visible;
      if((mask & 1024) != 0) {
         newFieldCustom3Visible = state.fieldCustom3Visible;
      } else {
         newFieldCustom3Visible = fieldCustom3Visible;
      }

      boolean newFieldCustom4Visible;
      if((mask & 2048) != 0) {
         newFieldCustom4Visible = state.fieldCustom4Visible;
      } else {
         newFieldCustom4Visible = fieldCustom4Visible;
      }

      boolean newIsDeleteDialogVisible;
      if((mask & 4096) != 0) {
         newIsDeleteDialogVisible = state.isDeleteDialogVisible;
      } else {
         newIsDeleteDialogVisible = isDeleteDialogVisible;
      }

      BottomSheetType newBottomSheetType;
      if((mask & 8192) != 0) {
         newBottomSheetType = state.bottomSheetType;
      } else {
         newBottomSheetType = bottomSheetType;
      }

      boolean newIsHowCanWeImproveVisible;
      if((mask & 16384) != 0) {
         newIsHowCanWeImproveVisible = state.isHowCanWeImproveVisible;
      } else {
         newIsHowCanWeImproveVisible = isHowCanWeImproveVisible;
      }

      // Going through the constructor recomputes hasPrimaryFields, photoState and the IME actions
      // from the new inputs.
      return new ContactInfoViewState(newIsLoading, newHasLoadedContent, newUserPhoto, newPhotoRevision, newIsPhotoVisible, newFieldAddressVisible, newFieldDobVisible, newFieldLinkedInVisible, newFieldCustom1Visible, newFieldCustom2Visible, newFieldCustom3Visible, newFieldCustom4Visible, newIsDeleteDialogVisible, newBottomSheetType, newIsHowCanWeImproveVisible);
   }

   /**
    * Compares the fifteen stored inputs in declaration order and returns at the first difference.
    * Any other class, and null, gives false.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         return true;
      } else {
         if(other instanceof ContactInfoViewState) {
            ContactInfoViewState that = (ContactInfoViewState)other;
            if(this.isLoading != that.isLoading) {
               return false;
            }

            if(this.hasLoadedContent != that.hasLoadedContent) {
               return false;
            }

            // Intrinsics.areEqual treats two null files as equal and otherwise defers to
            // File.equals.
            if(!Intrinsics.areEqual(this.userPhoto, that.userPhoto)) {
               return false;
            }

            if(this.photoRevision != that.photoRevision) {
               return false;
            }

            if(this.isPhotoVisible != that.isPhotoVisible) {
               return false;
            }

            if(this.fieldAddressVisible != that.fieldAddressVisible) {
               return false;
            }

            if(this.fieldDobVisible != that.fieldDobVisible) {
               return false;
            }

            if(this.fieldLinkedInVisible != that.fieldLinkedInVisible) {
               return false;
            }

            if(this.fieldCustom1Visible != that.fieldCustom1Visible) {
               return false;
            }

            if(this.fieldCustom2Visible != that.fieldCustom2Visible) {
               return false;
            }

            if(this.fieldCustom3Visible != that.fieldCustom3Visible) {
               return false;
            }

            if(this.fieldCustom4Visible != that.fieldCustom4Visible) {
               return false;
            }

            if(this.isDeleteDialogVisible != that.isDeleteDialogVisible) {
               return false;
            }

            // bottomSheetType is compared by reference with != rather than with equals.
            if(this.bottomSheetType != that.bottomSheetType) {
               return false;
            }

            if(this.isHowCanWeImproveVisible != that.isHowCanWeImproveVisible) {
               return false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   /**
    * Folds the same fifteen inputs as equals with multiplier 31, so equal states give equal
    * hashes; a null photo or sheet type contributes 0. A field added to equals must be added here
    * too.
    */
   public int hashCode() {
      // Example: isLoading false and hasLoadedContent true give (1237 * 31 + 1231) * 31 before the
      // photo is added, since Boolean.hashCode returns 1231 for true and 1237 for false.
      int hash = (Boolean.hashCode(this.isLoading) * 31 + Boolean.hashCode(this.hasLoadedContent)) * 31;
      File userPhoto = this.userPhoto;
      hash = (hash + (userPhoto == null ? 0 : userPhoto.hashCode())) * 31;
      hash = (hash + Long.hashCode(this.photoRevision)) * 31;
      hash = (hash + Boolean.hashCode(this.isPhotoVisible)) * 31;
      hash = (hash + Boolean.hashCode(this.fieldAddressVisible)) * 31;
      hash = (hash + Boolean.hashCode(this.fieldDobVisible)) * 31;
      hash = (hash + Boolean.hashCode(this.fieldLinkedInVisible)) * 31;
      hash = (hash + Boolean.hashCode(this.fieldCustom1Visible)) * 31;
      hash = (hash + Boolean.hashCode(this.fieldCustom2Visible)) * 31;
      hash = (hash + Boolean.hashCode(this.fieldCustom3Visible)) * 31;
      hash = (hash + Boolean.hashCode(this.fieldCustom4Visible)) * 31;
      int fieldsHash = (hash + Boolean.hashCode(this.isDeleteDialogVisible)) * 31;
      BottomSheetType bottomSheetType = this.bottomSheetType;
      int sheetHash = (fieldsHash + (bottomSheetType != null ? bottomSheetType.hashCode() : 0)) * 31;
      // The last input is added without a further multiply, which ends the chain.
      return Boolean.hashCode(this.isHowCanWeImproveVisible) + sheetHash;
   }

   /**
    * Lists only the fifteen inputs; derived fields such as photoState do not appear.
    */
   public String toString() {
      return "ContactInfoViewState(isLoading=" + this.isLoading + ", hasLoadedContent=" + this.hasLoadedContent + ", userPhoto=" + this.userPhoto + ", photoRevision=" + this.photoRevision + ", isPhotoVisible=" + this.isPhotoVisible + ", fieldAddressVisible=" + this.fieldAddressVisible + ", fieldDobVisible=" + this.fieldDobVisible + ", fieldLinkedInVisible=" + this.fieldLinkedInVisible + ", fieldCustom1Visible=" + this.fieldCustom1Visible + ", fieldCustom2Visible=" + this.fieldCustom2Visible + ", fieldCustom3Visible=" + this.fieldCustom3Visible + ", fieldCustom4Visible=" + this.fieldCustom4Visible + ", isDeleteDialogVisible=" + this.isDeleteDialogVisible + ", bottomSheetType=" + this.bottomSheetType + ", isHowCanWeImproveVisible=" + this.isHowCanWeImproveVisible + ")";
   }
}
