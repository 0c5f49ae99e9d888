package androidx.databinding;

/**
 * The app-side mapper that DataBindingUtil instantiates directly (normally generated). It merges the
 * app's own mapper with its dependencies (the base adapters mapper), as the generated one does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.gartanex.musicplayer.musicapps.music.DataBinderMapperImpl());
    }
}
