package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates (the data-binding plugin generates it in
 * a Gradle build; this Maven build has none). It hands every layout on to the app's own
 * com.cytevia.desktopdatecountdown.DataBinderMapperImpl, which adds the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cytevia.desktopdatecountdown.DataBinderMapperImpl());
    }
}
