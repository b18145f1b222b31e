// Stand-in for Collective's service holder.
package com.natamus.collective_common_neoforge.services;

import com.natamus.collective.neoforge.services.NeoForgeToolFunctionsHelper;

public class Services {
    public static final NeoForgeToolFunctionsHelper TOOLFUNCTIONS = new NeoForgeToolFunctionsHelper();
}
