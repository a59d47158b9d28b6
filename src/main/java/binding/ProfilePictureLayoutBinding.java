/*
 * Binds a profile picture view and its initial. setData stores the data, links it back to this
 * binding and marks the binding dirty. The data-binding framework then calls executeBindings,
 * which sizes both views, sets the initial's text and size, and hides the initial once the picture
 * has loaded.
 */
package binding;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.view.ProfilePictureLayout;

import profile.ProfilePictureData;

/**
 * Data binding of profile_picture_layout: sizes the picture and the initial from the data, shows
 * the initial at the data's text size until the picture has loaded.
 */
public class ProfilePictureLayoutBinding extends ViewDataBinding {
    public final CircleImageView profilePic;
    public final TextView nameInitial;
    public ProfilePictureData mData;
    /**
     * Starts true, so the binding reports pending work before any data is set; executeBindings
     * clears it.
     */
    private boolean dirty = true;

    protected ProfilePictureLayoutBinding(View root, CircleImageView profilePic, TextView nameInitial) {
        // No binding component and zero observed fields are passed, which is why onFieldChange
        // always returns false.
        super(null, root, 0);
        this.profilePic = profilePic;
        this.nameInitial = nameInitial;
    }

    public static ProfilePictureLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_picture_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProfilePictureLayoutBinding(root, (CircleImageView) root.findViewById(R.id.profile_pic),
                (TextView) root.findViewById(R.id.name_initial));
    }

    public void setData(ProfilePictureData data) {
        mData = data;
        if (data != null) {
            // The back-reference lets the data reach this binding later, and a null data is stored
            // without one.
            data.boundTo = this;
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable ID is ignored: any ProfilePictureData is accepted, while null or any other
        // type returns false.
        if (value instanceof ProfilePictureData) {
            setData((ProfilePictureData) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the null check, so a null data still counts as bound.
        dirty = false;
        ProfilePictureData data = mData;
        if (data == null) {
            return;
        }
        ProfilePictureLayout.applySize(profilePic, data);
        ProfilePictureLayout.applySize(nameInitial, data);
        nameInitial.setText(data.initial);
        // textSize is applied in pixels, not in scaled units.
        nameInitial.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.textSize);
        nameInitial.setVisibility(data.loaded ? View.GONE : View.VISIBLE);
    }
}
