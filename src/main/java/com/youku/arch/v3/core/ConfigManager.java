/*
 * Keeps three registries a page reads: ordered parser lists and creator tables, each made on the
 * first request for its level, and a string map of named paths. The constructor seeds levels 0 to
 * 3 with one default parser each. The containers here read only the first parser of a level, so a
 * parser inserted at index 0 takes over parsing for that level.
 */
package com.youku.arch.v3.core;

import com.youku.arch.v3.ICreator;
import com.youku.arch.v3.core.parser.DefaultComponentParser;
import com.youku.arch.v3.core.parser.DefaultItemParser;
import com.youku.arch.v3.core.parser.DefaultModelParser;
import com.youku.arch.v3.core.parser.DefaultModuleParser;
import com.youku.arch.v3.core.parser.IParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page's registries, by level (0 model, 1 module, 2 component, 3 item): the parsers that turn
 * a node into its value, the creators that make a node of a given type, and named file paths
 * (such as "component_config_file"). Each parser level starts with its default parser; a parser
 * added at index 0 goes before it.
 */
public class ConfigManager {

    /**
     * Both level maps are guarded by the synchronized getters below; the path map has no lock of
     * its own.
     */
    private final Map<Integer, ParserConfig> mParserConfigs = new HashMap<>();
    private final Map<Integer, CreatorConfig> mCreatorConfigs = new HashMap<>();
    private final Map<String, String> mPathConfigs = new HashMap<>();

    public ConfigManager() {
        getParserConfig(0).addParser(new DefaultModelParser());
        getParserConfig(1).addParser(new DefaultModuleParser());
        getParserConfig(2).addParser(new DefaultComponentParser());
        getParserConfig(3).addParser(new DefaultItemParser());
    }

    /**
     * Synchronized so two threads asking for a new level get the same ParserConfig and neither
     * one's parsers are lost; any int works as a level.
     */
    public synchronized ParserConfig getParserConfig(int level) {
        ParserConfig config = mParserConfigs.get(level);
        if (config == null) {
            config = new ParserConfig();
            mParserConfigs.put(level, config);
        }
        return config;
    }

    public synchronized CreatorConfig getCreatorConfig(int level) {
        CreatorConfig config = mCreatorConfigs.get(level);
        if (config == null) {
            config = new CreatorConfig();
            mCreatorConfigs.put(level, config);
        }
        return config;
    }

    public String getPathConfig(String key) {
        return mPathConfigs.get(key);
    }

    public void setPathConfig(String key, String path) {
        mPathConfigs.put(key, path);
    }

    public static class ParserConfig {

        /**
         * Returned live by getParsers, so callers can edit the order directly.
         */
        private final List<IParser> mParsers = new ArrayList<>();

        public List<IParser> getParsers() {
            return mParsers;
        }

        public void addParser(int index, IParser parser) {
            // The index is clamped into range: with one parser, index 5 appends at 1 and index -3
            // inserts at 0.
            mParsers.add(Math.max(0, Math.min(index, mParsers.size())), parser);
        }

        public void addParser(IParser parser) {
            mParsers.add(parser);
        }
    }

    public static class CreatorConfig {

        private final Map<Integer, ICreator> mCreators = new HashMap<>();
        private ICreator mDefaultCreator;

        public void addCreator(int type, ICreator creator) {
            mCreators.put(type, creator);
        }

        public ICreator getCreator(int type) {
            // A type with no creator falls back to the default creator, which may be null; the
            // containers then build their generic node instead.
            ICreator creator = mCreators.get(type);
            return creator != null ? creator : mDefaultCreator;
        }

        public Map<Integer, ICreator> getCreators() {
            return mCreators;
        }

        public ICreator getDefaultCreator() {
            return mDefaultCreator;
        }

        public void setDefaultCreator(ICreator creator) {
            mDefaultCreator = creator;
        }
    }
}
