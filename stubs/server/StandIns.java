// Starts the stand-ins on this machine (backend server, mosquitto MQTT broker, devices) for the tests and the start; main runs them alone.
package server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

public final class StandIns {
    private static final String DATA = "stubs/server/standin.json";

    private StandIns() {
    }

    /** 起动的服务：backend() 给测试取验证码、发 token；stop() 全部关闭 */
    public static final class Handle {
        private final Backend backend;
        private final Devices devices;
        private final Process broker;

        private Handle(Backend backend, Devices devices, Process broker) {
            this.backend = backend;
            this.devices = devices;
            this.broker = broker;
        }

        public Backend backend() {
            return backend;
        }

        public void stop() {
            devices.stop();
            backend.stop();
            if (broker == null) return;
            broker.destroy();
            try {
                if (!broker.waitFor(5, TimeUnit.SECONDS)) broker.destroyForcibly().waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 在本机起动服务端（httpPort）、MQTT 服务器（mqttPort，已有服务器在听则沿用）和设备，并把应用的设置
     * babasmart.server / babasmart.mqtt 指向它们。数据文件：系统属性 babasmart.standin.data，否则 stubs/server/standin.json
     */
    public static Handle start(int httpPort, int mqttPort) throws Exception {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        Backend backend = new Backend(dataFile());
        backend.start(httpPort);
        Process broker = listening(mqttPort) ? null : broker(mqttPort);
        Devices devices = new Devices(backend);
        backend.devices = devices;
        try {
            devices.start("tcp://" + host + ":" + mqttPort);
        } catch (Exception e) {
            backend.stop();
            if (broker != null) broker.destroy();
            throw e;
        }
        System.setProperty("babasmart.server", "http://" + host + ":" + httpPort + "/");
        System.setProperty("babasmart.mqtt", "tcp://" + host + ":" + mqttPort);
        return new Handle(backend, devices, broker);
    }

    private static String dataFile() throws IOException {
        String path = System.getProperty("babasmart.standin.data");
        if (path != null) return path;
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            if (new File(dir, DATA).isFile()) return new File(dir, DATA).getPath();
        }
        throw new IOException("找不到 " + DATA + "（可用系统属性 babasmart.standin.data 指定）");
    }

    /** mosquitto -p port（只听本机），等到端口可连 */
    private static Process broker(int port) throws Exception {
        String bin = System.getProperty("babasmart.mosquitto");
        if (bin == null) {
            String path = System.getenv("PATH") + File.pathSeparator + "/usr/sbin" + File.pathSeparator + "/usr/local/sbin";
            for (String dir : path.split(File.pathSeparator)) {
                if (Files.isExecutable(Paths.get(dir, "mosquitto"))) {
                    bin = Paths.get(dir, "mosquitto").toString();
                    break;
                }
            }
        }
        if (bin == null) throw new IOException("没有 mosquitto：apt-get install -y mosquitto");
        Process process = new ProcessBuilder(bin, "-p", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 100 && !listening(port); i++) {
            if (!process.isAlive()) throw new IOException("mosquitto 退出了，退出码 " + process.exitValue());
            Thread.sleep(50);
        }
        if (!listening(port)) throw new IOException("mosquitto 没有在端口 " + port + " 上起动");
        return process;
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket(InetAddress.getLoopbackAddress(), port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** java -cp ... server.StandIns [httpPort] [mqttPort] */
    public static void main(String[] args) throws Exception {
        int http = args.length > 0 ? Integer.parseInt(args[0]) : 8090, mqtt = args.length > 1 ? Integer.parseInt(args[1]) : 1883;
        Handle handle = start(http, mqtt);
        Runtime.getRuntime().addShutdownHook(new Thread(handle::stop));
        System.out.println("stand-ins: backend " + System.getProperty("babasmart.server") + ", broker " + System.getProperty("babasmart.mqtt"));
        Thread.currentThread().join();
    }
}
