package android.databinding;

/**
 * The mapper that DataBindingUtil creates: it merges the mappers of the app's modules.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalvatro.xitaotao.DataBinderMapperImpl());
    }
}
