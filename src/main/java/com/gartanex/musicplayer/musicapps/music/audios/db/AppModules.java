/*
 * Builds one static list of eight Koin modules, taken from MainModuleKt, the first time the class
 * is loaded.
 */
package com.gartanex.musicplayer.musicapps.music.audios.db;

import java.util.List;

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

public abstract class AppModules {

    public static final List modules;

    static {
        Module roomModule = MainModuleKt.getRoomModule();
        Module autoModule = MainModuleKt.getAutoModule();
        // The room and auto modules are fetched into locals first, but the list keeps the order
        // written here: main, data, auto, view, room, view models, utils, manager.
        modules = CollectionsKt.listOf(new Module[]{MainModuleKt.getMainModule(), MainModuleKt.getDataModule(), autoModule, MainModuleKt.getViewModules(), roomModule, MainModuleKt.getViewModelsModules(), MainModuleKt.getUtilsModules(), MainModuleKt.getManagerModule()});
    }

}
