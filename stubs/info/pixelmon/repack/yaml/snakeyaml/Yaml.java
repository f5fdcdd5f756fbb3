package info.pixelmon.repack.yaml.snakeyaml;

/** Stand-in for Pixelmon's repackaged SnakeYAML: hands on to SnakeYAML itself. */
public class Yaml extends org.yaml.snakeyaml.Yaml {
}
