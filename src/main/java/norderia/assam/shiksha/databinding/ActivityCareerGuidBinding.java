/*
 * Binds the career-guidance layout to eighteen typed children plus its RelativeLayout root, mixing
 * plain widgets, two spinners, Material text-input views and the app's custom text views.
 * Inflation always ends in bind, which looks each child up by ID in declaration order and either
 * returns a holder with all of them or throws naming the first ID it could not find. Since the
 * constructor is private and fed only from bind, every public field is set and non-null once a
 * holder exists.
 */
package norderia.assam.shiksha.databinding;

import norderia.assam.shiksha.R;
import norderia.assam.shiksha.library.CustomTextViewBold;
import norderia.assam.shiksha.library.CustomTextViewMedium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCareerGuidBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Typed as the custom bold text view, so the layout element with this ID must be that class or a
   * subclass, or bind fails on the cast.
   */
  public final CustomTextViewBold btnRegister;

  public final MaterialAutoCompleteTextView etCity;

  public final TextInputEditText etEmailID;

  public final TextInputEditText etFullName;

  public final TextInputEditText etMobile;

  public final ImageView ivGrayLead;

  public final ImageView ivGreemLead;

  public final LinearLayout llBottom;

  public final LinearLayout llLead;

  public final Spinner spStudentClassLead;

  public final Spinner spclass;

  public final CustomTextViewBold tvCarrerOportuni;

  /**
   * The tv-prefixed input layouts are separate views from the et-prefixed edit texts and are
   * looked up under their own IDs; each must exist on its own.
   */
  public final TextInputLayout tvEmail;

  public final TextInputLayout tvMobole;

  public final TextInputLayout tvName;

  public final TextInputLayout tvSelectcity;

  public final CustomTextViewMedium tvWhatClass;

  public final CustomTextViewMedium tvWhatCouser;

  private ActivityCareerGuidBinding(RelativeLayout rootView, CustomTextViewBold btnRegister,
      MaterialAutoCompleteTextView etCity, TextInputEditText etEmailID,
      TextInputEditText etFullName, TextInputEditText etMobile, ImageView ivGrayLead,
      ImageView ivGreemLead, LinearLayout llBottom, LinearLayout llLead,
      Spinner spStudentClassLead, Spinner spclass, CustomTextViewBold tvCarrerOportuni,
      TextInputLayout tvEmail, TextInputLayout tvMobole, TextInputLayout tvName,
      TextInputLayout tvSelectcity, CustomTextViewMedium tvWhatClass,
      CustomTextViewMedium tvWhatCouser) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCity = etCity;
    this.etEmailID = etEmailID;
    this.etFullName = etFullName;
    this.etMobile = etMobile;
    this.ivGrayLead = ivGrayLead;
    this.ivGreemLead = ivGreemLead;
    this.llBottom = llBottom;
    this.llLead = llLead;
    this.spStudentClassLead = spStudentClassLead;
    this.spclass = spclass;
    this.tvCarrerOportuni = tvCarrerOportuni;
    this.tvEmail = tvEmail;
    this.tvMobole = tvMobole;
    this.tvName = tvName;
    this.tvSelectcity = tvSelectcity;
    this.tvWhatClass = tvWhatClass;
    this.tvWhatCouser = tvWhatCouser;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCareerGuidBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityCareerGuidBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the inflated root; a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_career_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCareerGuidBinding bind(View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out leaves id set to the absent view's ID and
    // skips the remaining lookups.
    missingId: {
      id = R.id.btn_register;
      CustomTextViewBold btnRegister = (CustomTextViewBold) rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }
      id = R.id.etCity;
      // The cast runs before the null check; a view found under this ID but of another type throws
      // ClassCastException, while a missing one yields null and takes the break.
      MaterialAutoCompleteTextView etCity = (MaterialAutoCompleteTextView) rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }
      id = R.id.etEmailID;
      TextInputEditText etEmailID = (TextInputEditText) rootView.findViewById(id);
      if (etEmailID == null) {
        break missingId;
      }
      id = R.id.etFullName;
      TextInputEditText etFullName = (TextInputEditText) rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }
      id = R.id.etMobile;
      TextInputEditText etMobile = (TextInputEditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }
      id = R.id.ivGrayLead;
      ImageView ivGrayLead = (ImageView) rootView.findViewById(id);
      if (ivGrayLead == null) {
        break missingId;
      }
      id = R.id.ivGreemLead;
      ImageView ivGreemLead = (ImageView) rootView.findViewById(id);
      if (ivGreemLead == null) {
        break missingId;
      }
      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      id = R.id.llLead;
      LinearLayout llLead = (LinearLayout) rootView.findViewById(id);
      if (llLead == null) {
        break missingId;
      }
      id = R.id.spStudentClassLead;
      // Both spinners are required; the lookup order here decides which ID is reported if several
      // are missing.
      Spinner spStudentClassLead = (Spinner) rootView.findViewById(id);
      if (spStudentClassLead == null) {
        break missingId;
      }
      id = R.id.spclass;
      Spinner spclass = (Spinner) rootView.findViewById(id);
      if (spclass == null) {
        break missingId;
      }
      id = R.id.tvCarrerOportuni;
      CustomTextViewBold tvCarrerOportuni = (CustomTextViewBold) rootView.findViewById(id);
      if (tvCarrerOportuni == null) {
        break missingId;
      }
      id = R.id.tvEmail;
      TextInputLayout tvEmail = (TextInputLayout) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }
      id = R.id.tvMobole;
      TextInputLayout tvMobole = (TextInputLayout) rootView.findViewById(id);
      if (tvMobole == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextInputLayout tvName = (TextInputLayout) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvSelectcity;
      TextInputLayout tvSelectcity = (TextInputLayout) rootView.findViewById(id);
      if (tvSelectcity == null) {
        break missingId;
      }
      id = R.id.tvWhatClass;
      CustomTextViewMedium tvWhatClass = (CustomTextViewMedium) rootView.findViewById(id);
      if (tvWhatClass == null) {
        break missingId;
      }
      id = R.id.tvWhatCouser;
      CustomTextViewMedium tvWhatCouser = (CustomTextViewMedium) rootView.findViewById(id);
      if (tvWhatCouser == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups returned views; the root cast still throws if the
      // layout's top element is not a RelativeLayout.
      return new ActivityCareerGuidBinding((RelativeLayout) rootView, btnRegister, etCity,
          etEmailID, etFullName, etMobile, ivGrayLead, ivGreemLead, llBottom, llLead,
          spStudentClassLead, spclass, tvCarrerOportuni, tvEmail, tvMobole, tvName, tvSelectcity,
          tvWhatClass, tvWhatCouser);
    }
    // Example: with etMobile missing, btn_register, etCity, etEmailID and etFullName are found, id
    // stays at R.id.etMobile, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
