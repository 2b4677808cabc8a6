package unnamed;

import com.alibaba.fastjson.TypeReference;

import java.util.Set;

/**
 * Type token for reading a set of strings with fastjson.
 */
class StringSetTypeReference extends TypeReference<Set<String>> {
    /**
     * Subclassing fixes Set<String> as the type fastjson reads into; the owner is only kept.
     */
    final DefaultExternalServiceManager owner;

    StringSetTypeReference(DefaultExternalServiceManager owner) {
        this.owner = owner;
    }

}
