package com.gartanex.musicplayer.musicapps.music.audios.db;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import java.util.List;

import ob.a_2;

public abstract class AppModules {

    public static final List modules;

    static {
        a_2 roomModule = d_2.z(MainModuleKt$roomModule$1.INSTANCE);
        a_2 autoModule = d_2.z(MainModuleKt$autoModule$1.INSTANCE);
        // Built once at class load. The list order is explicit, with autoModule third and
        // roomModule fifth.
        modules = c_2.y(new a_2[]{d_2.z(MainModuleKt$mainModule$1.INSTANCE), d_2.z(MainModuleKt$dataModule$1.INSTANCE), autoModule, d_2.z(MainModuleKt$viewModules$1.INSTANCE), roomModule, d_2.z(MainModuleKt$viewModelsModules$1.INSTANCE), d_2.z(MainModuleKt$utilsModules$1.INSTANCE), d_2.z(MainModuleKt$managerModule$1.INSTANCE)});
    }

}
