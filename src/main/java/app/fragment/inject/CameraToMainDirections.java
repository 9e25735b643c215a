/*
 * Navigation directions for the camera-to-main action, carrying the found text as the
 * "text_from_camera_frag" string argument. Equality, hash and string form depend only on that
 * text, because the action id is the same resource for every instance.
 */
package app.fragment.inject;

import android.os.Bundle;

import com.norrara.translate.language.translator.voicetranslator.R;

import androidx.navigation.NavDirections;

import java.util.Objects;

public final class CameraToMainDirections implements NavDirections {
   public final String textFromCamera;
   /**
    * Fixed per class, so `equals` and `hashCode` can ignore it.
    */
   public final int actionId = R.id.camera_to_main_frag_id;

   public CameraToMainDirections(String textFromCamera) {
      this.textFromCamera = textFromCamera;
   }

   @Override
   public int getActionId() {
      return actionId;
   }

   @Override
   public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("text_from_camera_frag", textFromCamera);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CameraToMainDirections)) {
         return false;
      } else {
         CameraToMainDirections another = (CameraToMainDirections)other;
         if (!Objects.equals(textFromCamera, another.textFromCamera)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Requires non-null text, while `equals` compares through `Objects.equals` and accepts null.
      return textFromCamera.hashCode();
   }

   @Override
   public String toString() {
      return new StringBuilder("CameraToMainFragId(textFromCameraFrag=").append(textFromCamera).append(')').toString();
   }
}
