/*
 * Hooks into Jade on the client so that looking at a super chicken adds the tooltip lines built by
 * SuperChickenComponentProvider.
 */
package com.privodex.chic.compat.jade;

import com.privodex.chic.entity.SuperChickenEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class JadePlugin implements IWailaPlugin {

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(SuperChickenComponentProvider.INSTANCE, SuperChickenEntity.class);
    }
}
