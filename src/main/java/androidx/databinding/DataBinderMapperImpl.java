/*
 * Its constructor adds one mapper, and MergedDataBinderMapper then asks each added mapper in turn
 * for the binding of a layout.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which an Android build generates and DataBindingUtil loads by this
 * name: the app's own layouts through com.velviza's mapper, with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velviza.DataBinderMapperImpl());
    }
}
