package androidx.databinding;

/**
 * DataBindingUtil does {@code new androidx.databinding.DataBinderMapperImpl()}: the data binding
 * compiler generates this class in the app; without the compiler we write it by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenvenor.sorianamovil.DataBinderMapperImpl());
    }
}
