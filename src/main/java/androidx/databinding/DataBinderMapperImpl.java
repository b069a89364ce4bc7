/*
 * Turns a layout resource id and its inflated root view into a new binding object, and answers the
 * reverse questions the binding library asks. The single-view lookup switches on the id, and the
 * array form and unknown ids give null. getLayoutId reads a root's tag back into an R.layout id by
 * reflection. convertBrIdToString names the only BR id. Some layouts share one binding class:
 * activity_index and fragment_index both give FragmentIndexBindingImpl, and the same holds for the
 * new_profile and tools pairs.
 */
package androidx.databinding;

import android.view.View;

import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.*;

/**
 * Maps each data-bound layout of the app to its binding class, as the data-binding compiler would.
 * DataBindingUtil creates this class; the layout roots carry the tag {@code layout/<name>_0}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each listed id builds a fresh binding over the view it is given; nothing is cached, so
        // two calls with the same view give two objects.
        switch (layoutId) {
            case R.layout.activity_edit_forget_password: return new ActivityEditForgetPasswordBindingImpl(component, view);
            case R.layout.activity_edit_password: return new ActivityEditPasswordBindingImpl(component, view);
            case R.layout.activity_edit_realname: return new ActivityEditRealnameBindingImpl(component, view);
            case R.layout.activity_forget_password: return new ActivityForgetPasswordBindingImpl(component, view);
            // activity_index is bound with the fragment_index class, so both ids hand back a
            // FragmentIndexBindingImpl.
            case R.layout.activity_index: return new FragmentIndexBindingImpl(component, view);
            case R.layout.activity_main: return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_map: return new ActivityMapBindingImpl(component, view);
            case R.layout.activity_my_web_view: return new ActivityMyWebViewBindingImpl(component, view);
            case R.layout.activity_new_profile: return new FragmentNewProfileBindingImpl(component, view);
            case R.layout.activity_plate: return new ActivityPlateBindingImpl(component, view);
            case R.layout.activity_plate_scan: return new ActivityPlateScanBindingImpl(component, view);
            case R.layout.activity_register: return new ActivityRegisterBindingImpl(component, view);
            case R.layout.activity_scan_vin: return new ActivityScanVinBindingImpl(component, view);
            case R.layout.activity_scanlogin: return new ActivityScanloginBindingImpl(component, view);
            case R.layout.activity_shezhi: return new ActivityShezhiBindingImpl(component, view);
            case R.layout.activity_signin: return new ActivitySigninBindingImpl(component, view);
            case R.layout.activity_splash: return new ActivitySplashBindingImpl(component, view);
            case R.layout.activity_tools: return new FragmentToolsBindingImpl(component, view);
            case R.layout.activity_userinfo: return new ActivityUserinfoBindingImpl(component, view);
            case R.layout.dialog_code: return new DialogCodeBindingImpl(component, view);
            case R.layout.fragment_index: return new FragmentIndexBindingImpl(component, view);
            case R.layout.fragment_new_profile: return new FragmentNewProfileBindingImpl(component, view);
            case R.layout.fragment_tools: return new FragmentToolsBindingImpl(component, view);
            case R.layout.menu_list_activity: return new MenuListActivityBindingImpl(component, view);
            case R.layout.new_index_cell: return new NewIndexCellBindingImpl(component, view);
            case R.layout.tools_header_activity: return new ToolsHeaderActivityBindingImpl(component, view);
            case R.layout.view_list: return new ViewListBindingImpl(component, view);
            case R.layout.webview: return new WebviewBindingImpl(component, view);
        }
        // Any id not in the switch ends here, so the caller gets no binding for that layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No bound layout has a <merge> root.
        return null;
    }

    /**
     * The tag is the one the layout's root carries, and the result feeds getDataBinder's layoutId.
     */
    @Override
    public int getLayoutId(String tag) {
        // "layout/<name>_0" names the layout.
        if (tag == null || !tag.startsWith("layout/")) return 0;
        try {
            // Index 7 is the length of "layout/". For "layout/activity_main_0", lastIndexOf('_')
            // cuts off "_0", leaving "activity_main", whose static int is read from R.layout. A
            // tag with no '_' makes substring throw, and "layout/_0" asks for the field "", which
            // does not exist.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Both malformed tags and names that are not layout fields give 0, the same answer as
            // a null or foreign tag.
            return 0;
        }
    }

    /**
     * Only id 0 has a name; every other id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        // BR holds only _all.
        return id == 0 ? "_all" : null;
    }
}
