package com.alvaren;

import com.alvaren.config.AlvaRenConfig;
import com.alvaren.util.AlvaRenConstants;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Constructed by Forge to load the mod; the event handlers register themselves.
 */
@Mod(AlvaRenConstants.MOD_ID)
public final class AlvaRen {

    public AlvaRen() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, AlvaRenConfig.SPEC);
    }
}
