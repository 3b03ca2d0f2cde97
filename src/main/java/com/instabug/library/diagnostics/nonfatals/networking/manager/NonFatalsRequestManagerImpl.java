/*
 * Gathers what non-fatal network requests need. The constructor fetches the mapper and the network
 * manager from NonFatalsServiceLocator once and keeps them final, while the caller supplies the
 * settings.
 */
package com.instabug.library.diagnostics.nonfatals.networking.manager;

import com.instabug.library.diagnostics.nonfatals.di.NonFatalsServiceLocator;
import com.instabug.library.diagnostics.nonfatals.networking.mapping.NonFatalsMapper;
import com.instabug.library.diagnostics.nonfatals.settings.NonFatalsSettings;
import com.instabug.library.networkv2.NetworkManager;

public final class NonFatalsRequestManagerImpl implements NonFatalsRequestManager {

    public final NetworkManager networkManager;
    public final NonFatalsMapper mapper;

    /**
     * Not final, unlike the two collaborators above, so the settings can be replaced after
     * construction.
     */
    public NonFatalsSettings settings;

    public NonFatalsRequestManagerImpl(NonFatalsSettings settings) {
        this.mapper = NonFatalsServiceLocator.getNonFatalsMapper();
        this.networkManager = NonFatalsServiceLocator.getNetworkManager();
        this.settings = settings;
    }
}
